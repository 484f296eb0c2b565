package app.registry;

/** Holds an instance together with the type it is registered as. */
public final class TypeRef<T> {

    public final T instance;
    public final Class<T> type;

    private TypeRef(T instance, Class<T> type) {
        this.instance = instance;
        this.type = type;
    }

    public static <T> TypeRef<T> of(T instance, Class<T> type) {
        return new TypeRef<T>(instance, type);
    }
}
