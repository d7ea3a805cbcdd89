// Stand-in for the ads library's obfuscated helper a_2: g gives the interned symbol of a name.
package com.google.android.gms.internal.ads;

import gnu.mapping.SimpleSymbol;

public class a_2 {
    public static Object g(String name) {
        return SimpleSymbol.valueOf(name);
    }
}
