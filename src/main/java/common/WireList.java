package common;

import java.util.ArrayList;

/**
 * The values of a repeated field, in the order read.
 */
public class WireList extends ArrayList<Object> {
}
