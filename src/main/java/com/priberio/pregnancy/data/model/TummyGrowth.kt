/*
 * Pairs one tummy length measurement with its date string.
 */
package com.priberio.pregnancy.data.model

class TummyGrowth(val length: Double, val date: String)
