/*
 * Typed wrappers over a reflective Method or Constructor that share the accessible-member base; T
 * is the declaring type and R the result type. The method wrapper reports only the method's own
 * type parameters, while the constructor wrapper also includes those of the declaring class.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;

@Beta
public abstract class Invokable<T, R>  extends AccessibleMemberWrapper implements GenericDeclaration {

    public <M extends AccessibleObject & Member> Invokable(M member) {
        super(member);
    }

    @Override
    public final Class<? super T> getDeclaringClass() {
        // Unchecked cast: the declaring class is only as precise as the T chosen when the wrapper
        // is built.
        return (Class<? super T>) super.getDeclaringClass();
    }

    public static class MethodInvokable<T> extends Invokable<T, Object> {

    public final Method method;

    public MethodInvokable(Method method) {
      super(method);
      this.method = method;
    }

    @Override
    public final TypeVariable<?>[] getTypeParameters() {
      return method.getTypeParameters();
    }
  }

    public static class ConstructorInvokable<T> extends Invokable<T, T> {
        public final Constructor<?> constructor;

        public ConstructorInvokable(Constructor<?> constructor) {
            super(constructor);
            this.constructor = constructor;
        }

        @Override
        public final TypeVariable<?>[] getTypeParameters() {
            // Class type parameters come first, then the constructor's: for class Box<T> with
            // constructor <U> Box(U u), the result is [T, U].
            TypeVariable<?>[] declaredByType = getDeclaringClass().getTypeParameters();
            TypeVariable<?>[] declaredByConstructor = constructor.getTypeParameters();
            TypeVariable<?>[] result = new TypeVariable<?>[declaredByType.length + declaredByConstructor.length];
            System.arraycopy(declaredByType, 0, result, 0, declaredByType.length);
            System.arraycopy(declaredByConstructor, 0, result, declaredByType.length, declaredByConstructor.length);
            return result;
        }
    }
    
}
