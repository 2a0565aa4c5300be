/*
 * Republishes twenty view ids from the app's R.id class under the same names, letting other code
 * read them from app.resource without importing R; each value is whatever R.id holds for the
 * matching name.
 */
package app.resource;

import com.android.bbctsuwm.zictsapple.R;

// Resource ids of the layout's views.
public final class ViewIds {
  public static final int baseConstraint = R.id.baseConstraint;
  public static final int leftTopCircle = R.id.leftTopCircle;
  public static final int leftTopConstraint = R.id.leftTopConstraint;
  public static final int actionBarLayout = R.id.actionBarLayout;
  public static final int rightTopCircle = R.id.rightTopCircle;
  public static final int rightTopConstraint = R.id.rightTopConstraint;
  public static final int actionBarGroup = R.id.actionBarGroup;
  public static final int leftBottomConstraint = R.id.leftBottomConstraint;
  public static final int leftBottomCircle = R.id.leftBottomCircle;
  public static final int baseBackgroundView = R.id.baseBackgroundView;
  public static final int rightBottomConstraint = R.id.rightBottomConstraint;
  public static final int rightBottomCircle = R.id.rightBottomCircle;
  /**
   * Every field reads the R.id field of exactly its own name, so renaming a view id in R needs the
   * matching line here renamed too, or this class stops compiling.
   */
  public static final int root = R.id.root;
  public static final int bottomCircle = R.id.bottomCircle;
  public static final int topCircle = R.id.topCircle;
  public static final int baseBottomLayout = R.id.baseBottomLayout;
  public static final int rightCircle = R.id.rightCircle;
  public static final int bottomLayout = R.id.bottomLayout;
  public static final int topConstraint = R.id.topConstraint;
  public static final int leftCircle = R.id.leftCircle;
}
