// Stand-in for com.anjlab.android.iab.v3.TransactionDetails: a plain stand-in written for this project.
// No purchase is ever made here, so none is created.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
