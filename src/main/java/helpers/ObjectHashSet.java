/*
 * Hash set with open addressing and linear probing in a power-of-two table. add hashes the value
 * and scans forward until it meets an equal key or an empty slot, doubling the table once it is
 * three quarters full. removeEntry deletes by shifting later entries back, so probe chains stay
 * unbroken.
 */
package helpers;

public final class ObjectHashSet<T> {
    public Object[] keys = new Object[16];
    public int mask = 15;
    int size;

    public static int mix(int x) {
        // Multiplies, then folds the high half into the low half, so masking keeps bits from the
        // whole hash.
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    public boolean add(T value) {
        // A null value throws NullPointerException here.
        int pos = mix(value.hashCode()) & mask;
        for (Object curr = keys[pos]; curr != null; curr = keys[pos]) {
            if (curr.equals(value)) {
                return false;
            }
            pos = (pos + 1) & mask;
        }
        keys[pos] = value;
        // Example: with 16 slots, the 12th add gives 48 >= 48 and doubles the table to 32. An
        // empty slot therefore always remains, and the probe loops end.
        if (++size * 4 >= keys.length * 3) {
            grow();
        }
        return true;
    }

    private void grow() {
        Object[] old = keys;
        keys = new Object[old.length * 2];
        mask = keys.length - 1;
        for (Object o : old) {
            if (o != null) {
                int pos = mix(o.hashCode()) & mask;
                while (keys[pos] != null) {
                    pos = (pos + 1) & mask;
                }
                keys[pos] = o;
            }
        }
    }

    /**
     * pos must hold the entry being removed, and keys and mask must be the set's current table.
     */
    public void removeEntry(int pos, Object[] keys, int mask) {
        size--;
        int gap = pos;
        for (int i = (pos + 1) & mask; keys[i] != null; i = (i + 1) & mask) {
            int home = mix(keys[i].hashCode()) & mask;
            // Moves the entry at i into the gap when the gap lies on its probe path. Example with
            // mask 15: home 14, gap 15, i 1 gives 3 >= 2, so the entry moves to 15.
            if (((i - home) & mask) >= ((i - gap) & mask)) {
                keys[gap] = keys[i];
                gap = i;
            }
        }
        keys[gap] = null;
    }
}
