package app.registry;

/** An entry type that TypeRegistry wraps with its class. */
public class RegistryEntry {
}
