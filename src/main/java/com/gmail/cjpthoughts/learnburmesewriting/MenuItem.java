/*
 * Holds one menu label, the text an adapter row shows and matches on.
 */
package com.gmail.cjpthoughts.learnburmesewriting;

public class MenuItem {
    public String char1;

    public MenuItem(String _char1)
    {
        char1 = _char1;
    }
}
