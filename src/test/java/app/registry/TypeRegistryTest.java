/*
 * Checks that TypeRegistry.createTypeRef returns a ref whose type is RegistryEntry and whose
 * instance is an object of a RegistryEntry subclass, with a new instance on each call.
 */
package app.registry;

import static org.junit.Assert.*;

import org.junit.Test;

public class TypeRegistryTest {
    @Test
    public void createTypeRefWrapsANewRegistryEntrySubclassWithItsType() {
        TypeRef<?> ref = TypeRegistry.createTypeRef();
        assertSame(RegistryEntry.class, ref.type);
        assertTrue(ref.instance instanceof RegistryEntry);
        assertNotSame(RegistryEntry.class, ref.instance.getClass());
        assertNotSame(ref.instance, TypeRegistry.createTypeRef().instance);
    }
}
