/*
 * Base class for a named property of a target object, with an abstract getter. Unless a subclass
 * overrides setValue, every write throws, so the property is read-only.
 */
package unnamed;

public abstract class Property<T>
{

    private final String name;
    private final Class type;

    public Property(Class type, String name)
    {
        this.name = name;
        this.type = type;
    }

    public abstract Object getValue(T target);

    public String getName()
    {
        return name;
    }

    public void setValue(T target, Object value)
    {
        // Subclasses such as FloatProperty and IntProperty override this method to make the
        // property writable.
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }
}
