/*
 * Holds eight fixed int ids that share the 0x7f01 upper half, one for each low value from 0x32 to
 * 0x39, declared out of numeric order.
 */
package app.res.ids2;

/**
 * Resource id constants.
 */
public final class AttrIds {
	public static final int attrA01 = 0x7f010037;
	public static final int attrA02 = 0x7f010035;
	public static final int attrA03 = 0x7f010033;
	public static final int attrA04 = 0x7f010038;
	public static final int attrA05 = 0x7f010034;
	public static final int attrA06 = 0x7f010039;
	public static final int attrA07 = 0x7f010036;
	public static final int attrA08 = 0x7f010032;
}
