/*
 * Two scan states, each carrying an int code: -1 for idle and 1 for scanning.
 */
package state;

public enum ScanState
{
    STATE_IDLE(-1),
    STATE_SCANNING(1);

    public int value;

    ScanState(int value)
    {
        this.value = value;
    }
    
}
