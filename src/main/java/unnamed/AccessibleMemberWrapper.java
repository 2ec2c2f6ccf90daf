/*
 * Wraps a reflective object that is both an AccessibleObject and a Member, such as a Field, Method
 * or Constructor, so it can be handled as one type. Member queries go through the member field,
 * and annotation and accessibility calls go through accessibleMember. The constructor puts the
 * same non-null object in both fields. Equality compares the declaring-class TypeToken and the
 * member, while hashCode and toString use the member alone.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.util.Objects;

public class AccessibleMemberWrapper extends AccessibleObject implements Member {

    public final AccessibleObject accessibleMember;
    public final Member member;

    /**
     * The intersection bound makes the compiler check that the argument satisfies both types,
     * which is why one reference can fill both fields.
     */
    public <M extends AccessibleObject & Member> AccessibleMemberWrapper(M m) {
        Objects.requireNonNull(m);
        accessibleMember = m;
        member = m;
    }

    @Override
    public Class<?> getDeclaringClass() {
        return member.getDeclaringClass();
    }

    @Override
    public final String getName() {
        return member.getName();
    }

    @Override
    public final int getModifiers() {
        return member.getModifiers();
    }

    @Override
    public final boolean isSynthetic() {
        return member.isSynthetic();
    }

    @Override
    public final boolean isAnnotationPresent(Class<? extends Annotation> cls) {
        return accessibleMember.isAnnotationPresent(cls);
    }

    @Override
    public final <A extends Annotation> A getAnnotation(Class<A> cls) {
        return accessibleMember.getAnnotation(cls);
    }

    @Override
    public final Annotation[] getAnnotations() {
        return accessibleMember.getAnnotations();
    }

    @Override
    public final Annotation[] getDeclaredAnnotations() {
        return accessibleMember.getDeclaredAnnotations();
    }

    @Override
    public final boolean isAccessible() {
        return accessibleMember.isAccessible();
    }

    @Override
    public final void setAccessible(boolean flag) throws SecurityException {
        accessibleMember.setAccessible(flag);
    }

    /**
     * getDeclaringClass is not final, so a subclass that overrides it also changes the token that
     * equals compares.
     */
    public TypeToken<?> getTypeToken() {
        return TypeToken.of(getDeclaringClass()); // declaring class 类名
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AccessibleMemberWrapper)) {
            return false;
        }
        AccessibleMemberWrapper accessibleMemberWrapper = (AccessibleMemberWrapper) obj;
        // Two wrappers are equal only if their members are equal, so basing hashCode on
        // member.hashCode keeps equal wrappers on equal hash codes.
        if (!this.getTypeToken().equals(accessibleMemberWrapper.getTypeToken()) || !this.member.equals(accessibleMemberWrapper.member)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.member.hashCode();
    }

    @Override
    public String toString() {
        return this.member.toString();
    }
}
