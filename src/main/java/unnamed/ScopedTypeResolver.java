/*
 * A type resolver that leaves type variables of one generic declaration unresolved and sends all
 * others to a fallback resolver.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class ScopedTypeResolver extends TypeResolution.TypeResolver {
	public final TypeResolution.TypeResolver fallbackResolver;
	public final TypeVariable typeVariable;

	public ScopedTypeResolver(TypeResolution.TypeResolver fallbackResolver, TypeVariable typeVariable, TypeResolution.TypeResolver fallbackResolver2) {
		this.typeVariable = typeVariable;
		this.fallbackResolver = fallbackResolver2;
	}

	@Override
	public Type resolveType(TypeVariable<?> var, TypeResolution.TypeResolver resolver) {
		// Declarations are compared, not variables, so every type parameter declared alongside the
		// stored variable comes back unchanged.
		if (var.getGenericDeclaration().equals(this.typeVariable.getGenericDeclaration())) {
			return var;
		}
		return this.fallbackResolver.resolveType(var, resolver);
	}
}
