package app.resource;

// Resource id of a dimension value.
public final class DimenIds {
  /**
   * Used as a dimension resource id, so it must match the value in the resource table.
   */
  public static final int baseDimen = 2131034112;
}
