package app.network;

public class ObjectHolder {
    public final Object object;
    /**
     * Only the constructor sets this field, and it always sets it to false.
     */
    public final boolean isClass;

    public ObjectHolder(Object object) {
        this.object = object;
        this.isClass = false;
    }

    public static ObjectHolder of(Object object) {
        return new ObjectHolder(object);
    }


    /**
     * Unchecked cast, so a wrong T fails at the caller's assignment, not inside get().
     */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectHolder) {
            // A null wrapped object throws here, and also in hashCode and toString.
            return object.equals(((ObjectHolder) obj).get());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
