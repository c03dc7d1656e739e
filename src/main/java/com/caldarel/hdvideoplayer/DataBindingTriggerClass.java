/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.caldarel.hdvideoplayer;

public class DataBindingTriggerClass {

}
