/*
 * Holds an integer level given at construction and an enabled flag that starts false and is
 * changed through its setter.
 */
package state;

public class StateHolder
{
    public int level;

    public boolean enabled = false;

    public StateHolder(int level)
    {
        this.level = level;
    }

    public int getLevel()
    {
        return level;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
