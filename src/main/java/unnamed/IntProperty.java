package unnamed;

public abstract class IntProperty extends Property
{

    public IntProperty(String s)
    {
        super(Integer.class, s);
    }

    public abstract void setIntValue(Object target, int i);

    /**
     * Unboxes the value; a null Integer throws NullPointerException here.
     */
    public final void setIntValue(Object target, Integer integer)
    {
        setIntValue(target, integer.intValue());
    }

    @Override
    public void setValue(Object target, Object value)
    {
        // A value that is not an Integer throws ClassCastException.
        setIntValue(target, (Integer)value);
    }
}
