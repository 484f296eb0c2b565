package app.registry;

public class TypeRegistry {

    /**
     * Wraps a new RegistryEntry instance together with the RegistryEntry type.
     */
    public static TypeRef<?> createTypeRef() {
        // The empty braces create an anonymous subclass rather than a plain RegistryEntry.
        return TypeRef.of(new RegistryEntry() {}, RegistryEntry.class);
    }
}
