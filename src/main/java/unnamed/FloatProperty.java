package unnamed;

public abstract class FloatProperty extends Property
{

    public FloatProperty(String s)
    {
        super(Float.class, s);
    }

    public abstract void setFloatValue(Object target, float f);

    /**
     * Unboxes the value; a null Float throws NullPointerException here.
     */
    public final void setFloatValue(Object target, Float value)
    {
        setFloatValue(target, value.floatValue());
    }

    @Override
    public void setValue(Object target, Object value)
    {
        // A value that is not a Float throws ClassCastException.
        setFloatValue(target, (Float)value);
    }
}
