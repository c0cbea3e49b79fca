/*
 * Holds four parallel arrays whose shared length is fixed at construction.
 */
package bm.mg;

final class Table
{
  public int size = 0;
  public int[] counts = null;
  public int[] values = null;
  public boolean[] flags = null;
  public boolean[] marks = null;

  public Table(int newSize)
  {
          size = newSize;
	  // A negative size throws NegativeArraySizeException here.
	  counts = new int[size];
	  values = new int[size];
	  flags = new boolean[size];
	  marks = new boolean[size];
	  for(int i = 0; i < size; i++)
	  {
		values[i] = 0;
		flags[i] = false;
		marks[i] = false;
	  }
  }
}
