/*
 * Property for int values. Its untyped setValue casts the value to Integer and passes it to the
 * abstract int setter, which subclasses implement.
 */
package unnamed;

public abstract class IntProperty<T> extends Property<T>
{

    public IntProperty(String name)
    {
        super(Integer.class, name);
    }

    public abstract void setValue(T target, int value);

    public final void setIntValue(T target, Integer integer)
    {
        setValue(target, integer.intValue());
    }

    @Override
    public void setValue(T target, Object value)
    {
        // A value that is not an Integer throws ClassCastException, and a null value throws
        // NullPointerException when it is unboxed.
        setIntValue(target, (Integer)value);
    }
}
