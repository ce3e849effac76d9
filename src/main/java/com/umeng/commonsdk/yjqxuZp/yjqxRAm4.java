/*
 * Declares an empty public class that defines no fields or methods of its own.
 */
package com.umeng.commonsdk.yjqxuZp;

public class yjqxRAm4 {
}
