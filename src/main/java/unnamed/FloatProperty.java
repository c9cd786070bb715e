/*
 * Property for float values. Its untyped setValue casts the value to Float and passes it to the
 * abstract float setter, which subclasses implement.
 */
package unnamed;

public abstract class FloatProperty<T> extends Property<T>
{

    public FloatProperty(String name)
    {
        super(Float.class, name);
    }

    public abstract void setValue(T target, float value);

    public final void setFloatValue(T target, Float value)
    {
        setValue(target, value.floatValue());
    }

    @Override
    public void setValue(T target, Object value)
    {
        // A value that is not a Float throws ClassCastException, and a null value throws
        // NullPointerException when it is unboxed.
        setFloatValue(target, (Float)value);
    }
}
