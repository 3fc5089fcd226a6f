/*
 * Public class with no members; unused warnings on it are suppressed.
 */
package com.priberio.pregnancy;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
