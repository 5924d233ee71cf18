/*
 * Growable stack of ints backed by an array that doubles when full, with helpers that push three
 * or four values at once and a recursive sort that treats the array as consecutive groups of
 * three. Both fields are public; only indices below size hold live values.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack
{
    public int size;
    public int[] values;

    public IntStack()
    {
        this.values = new int[10]; // Default buffer size
    }

    public IntStack(int size)
    {
        this.values = new int[size]; // Initial buffer size
    }

    /**
     * Returns nullValue instead of throwing when the stack is empty.
     */
    public final int peek(int nullValue)
    {
        int index = this.size - 1;
        return index >= 0 ? this.values[index] : nullValue;
    }

    public final int pop()
    {
        // Size must be positive; the popped slot is not cleared, only the count drops.
        return this.values[-- this.size];
    }

    public final void push(int value)
    {
        int[] values = this.values;
        if (this.size >= values.length)
        {
            // Doubling keeps pushes cheap on average: the default 10-slot buffer grows to 20 on
            // the eleventh push.
            values = Arrays.copyOf(values, values.length << 1);
            this.values = values;
        }
        values[this.size++] = value;
    }

    public final void pushTriple(int min, int max, int scale)
    {
        int size = this.size;
        int[] values = this.values;
        int newSize = size + 3;
        if (newSize >= values.length)
        {
            values = Arrays.copyOf(values, values.length << 1);
            this.values = values;
        }
        // Stores scale+min, scale+max and scale from the lowest slot up, so pushTriple(2,5,100)
        // leaves 102, 105, 100, with 100 on top.
        values[size + 2] = scale;
        values[size + 1] = scale + max;
        values[size] = scale + min;
        this.size = newSize;
    }

    public final void pushQuad(int first, int second, int third, int fourth)
    {
        int size = this.size;
        int[] values = this.values;
        int newSize = size + 4;
        if (newSize >= values.length)
        {
            values = Arrays.copyOf(values, values.length << 1);
            this.values = values;
        }
        values[size + 3] = fourth;
        values[size + 2] = third;
        values[size + 1] = second;
        values[size]     = first;
        this.size = newSize;
    }

    // Quicksorts triples by their first value, then by their second
    public final void sortRange(int low, int high)
    {
        if (low < high)
        {
            // low and high index the first value of a triple; i marks the last triple known to
            // sort at or before the pivot triple at high, and it starts one triple before low.
            int i = low - 3;
            for (int j = low; j < high; j += 3)
            {
                int values[] = this.values;
                int v1 = values[j];
                int v2 = values[high];
                if (v1 < v2 || v1 == v2 && values[j + 1] <= values[high + 1])
                {
                    i += 3;
                    swap(i, j);
                }
            }
            // Moves the pivot just after the smaller group, then sorts the triples on each side,
            // skipping the pivot now at i + 3.
            swap(i + 3, high);
            sortRange(low, i);
            sortRange(i + 6, high);
        }
    }

    public final void swap(int l, int r)
    {
        // Exchanges the three consecutive ints starting at l with the three starting at r.
        int arr[] = values;

        int t1 = arr[l];
        arr[l] = arr[r];
        arr[r] = t1;

        l++;
        r++;

        int t2 = arr[l];
        arr[l] = arr[r];
        arr[r] = t2;

        l++;
        r++;

        int t3 = arr[l];
        arr[l] = arr[r];
        arr[r] = t3;
    }
}
