/*
 * Looks up strings by Android string resource id, with or without format arguments. KEY holds the
 * format specifier "%s", which is repeated on the Defaults singleton.
 */
package app.resources;

import androidx.annotation.StringRes;

public abstract interface ResourceStrings
{
  public static final Defaults Companion = Defaults.INSTANCE;
  public static final String KEY = "%s";
  
  public abstract String getString(@StringRes int paramInt);
  
  public abstract String getString(@StringRes int paramInt, Object... paramVarArgs);
  
  public static final class Defaults
  {
    public static final String KEY = "%s";
    public static final Defaults INSTANCE = new Defaults();
  }
}
