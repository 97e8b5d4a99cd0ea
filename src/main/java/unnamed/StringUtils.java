/*
 * String helpers that accept null: character replacement, left padding, capitalizing and a digit
 * check. leftPad and leftPadWith call each other, but each hands over only in the case the other
 * handles directly, so the recursion stops after one hop.
 */
package unnamed;

public final class StringUtils
{

    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    /**
     * Each character of s found in s1 at index l becomes s2.charAt(l), or is dropped when s2 has
     * no such index; for example, ("hello", "ho", "j") gives "jell". When nothing matches, the
     * original s is returned.
     */
    public static String replaceChars(String s, String s1, String s2)
    {
        boolean flag = false;
        if(isEmpty(s) || isEmpty(s1))
            return s;
        if(s2 == null)
            s2 = "";
        int j = s2.length();
        int k = s.length();
        TextBuilder textbuilder = new TextBuilder(k);
        for(int i = 0; i < k; i++)
        {
            char c = s.charAt(i);
            int l = s1.indexOf(c);
            if(l >= 0)
            {
                flag = true;
                if(l < j)
                    textbuilder.append(s2.charAt(l));
            } else
            {
                textbuilder.append(c);
            }
        }

        if(flag)
            s = textbuilder.toString();
        return s;
    }

    private static String repeat(int i, char c)
    {
        if(i < 0)
            throw new IndexOutOfBoundsException("Cannot pad a negative amount: " + i);
        char ac[] = new char[i];
        for(int j = 0; j < ac.length; j++)
            ac[j] = c;

        return new String(ac);
    }

    /**
     * Pads to a total length of i using c; for example, ("7", 3, '0') gives "007". More than 8192
     * pad characters go through leftPadWith, which builds them in one array.
     */
    public static String leftPad(String s, int i, char c)
    {
        if(s == null)
            return null;
        int j = i - s.length();
        if(j <= 0)
            return s;
        if(j > 8192)
            return leftPadWith(s, i, String.valueOf(c));
        else
            return repeat(j, c).concat(s);
    }

    private static String leftPadWith(String s, int i, String s1)
    {
        if(s == null)
            return null;
        if(isEmpty(s1))
            s1 = " ";
        int j = s1.length();
        int k = i - s.length();
        if(k <= 0)
            return s;
        if(j == 1 && k <= 8192)
            return leftPad(s, i, s1.charAt(0));
        if(k == j)
            return s1.concat(s);
        if(k < j)
            return s1.substring(0, k).concat(s);
        // The pad string repeats cyclically; for example, ("ab", 5, "xy") gives "xyxab".
        char ac[] = new char[k];
        char ac1[] = s1.toCharArray();
        for(int l = 0; l < k; l++)
            ac[l] = ac1[l % j];

        return (new String(ac)).concat(s);
    }

    public static String capitalize(String s)
    {
        if(s == null)
            return null;
        int i = s.length();
        if(i == 0)
            return s;
        return (new TextBuilder(i)).append(Character.toTitleCase(s.charAt(0))).append(s.substring(1)).toString();
    }

    public static String capitalizeLowercase(String s)
    {
        if(s == null)
            return null;
        int i = s.length();
        if(i == 0)
            return s;
        // Only the first character is title-cased and the rest is lowercased; for example, "hELLO"
        // gives "Hello".
        return (new TextBuilder(i)).append(Character.toTitleCase(s.charAt(0))).append(s.toLowerCase().substring(1)).toString();
    }

    public static boolean isNumeric(String s)
    {
        if(s == null)
        {
            return false;
        } else
        {
            int i = s.length();
            // An empty string passes because the loop never runs. Character.isDigit also accepts
            // non-ASCII Unicode digits.
            for(int j = 0; j < i; j++)
                if(!Character.isDigit(s.charAt(j)))
                    return false;

            return true;
        }
    }
}
