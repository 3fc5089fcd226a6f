/*
 * Base adapter holding its rows in one list. set swaps in a copy and redraws every row, add
 * appends and notifies only the new range, and removeAt drops a single row.
 */
package com.priberio.pregnancy.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the adapter's rows in mDataList; set replaces them, add appends rows and removeAt drops one.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<T> mDataList = new ArrayList<>();

  public List<T> getMDataList() {
    return mDataList;
  }

  public T getItemAt(int position) {
    return mDataList.get(position);
  }

  public void set(List<T> list) {
    mDataList = new ArrayList<>(list);
    notifyDataSetChanged();
  }

  public void add(List<T> list) {
    int start = mDataList.size();
    mDataList.addAll(list);
    notifyItemRangeInserted(start, list.size());
  }

  public void removeAt(int position) {
    mDataList.remove(position);
    notifyItemRemoved(position);
    // Rows after the removed one move up a position, so they are rebound: with 5 rows, removing
    // position 1 leaves 4 and rebinds positions 1 to 3.
    notifyItemRangeChanged(position, mDataList.size() - position);
  }

  @Override
  public int getItemCount() {
    return mDataList.size();
  }
}
