package unnamed;

public abstract class FloatProperty<T> extends Property<T>
{

    public FloatProperty(String s)
    {
        super(Float.class, s);
    }

    public abstract void setValue(T target, float f);

    /**
     * Unboxes the value; a null Float throws NullPointerException here.
     */
    public final void setFloatValue(T target, Float value)
    {
        setValue(target, value.floatValue());
    }

    @Override
    public void setValue(T target, Object value)
    {
        // A value that is not a Float throws ClassCastException.
        setFloatValue(target, (Float)value);
    }
}
