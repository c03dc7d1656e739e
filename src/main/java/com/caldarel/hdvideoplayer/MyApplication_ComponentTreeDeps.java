/*
 * Declares an empty final class with no members and no explicit constructor.
 */
package com.caldarel.hdvideoplayer;

public final class MyApplication_ComponentTreeDeps {
}
