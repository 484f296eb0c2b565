package app.registry;

import d6.d_2;

public class TypeRegistry {

    /**
     * Wraps a new RegistryEntry instance together with the RegistryEntry type.
     */
    public static d_2<?> createTypeRef() {
        // The empty braces create an anonymous subclass rather than a plain RegistryEntry.
        return d_2.j(new RegistryEntry() {}, RegistryEntry.class);
    }
}
