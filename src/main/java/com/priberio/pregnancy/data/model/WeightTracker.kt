/*
 * Pairs one weight value with the date string it belongs to.
 */
package com.priberio.pregnancy.data.model

class WeightTracker(val weight: Double, val date: String)
