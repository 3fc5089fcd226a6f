package com.priberio.pregnancy.ui.fragment.todolist

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyTodo
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.ui.activity.TodoActivity
import com.priberio.pregnancy.ui.adapter.TodoAdapter
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.TintableImageView
import com.priberio.pregnancy.ui.fragment.tododetail.TodoDetailFragment
import com.priberio.pregnancy.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TodoListFragment(
    private val layoutId: Int =R.layout.fragment_todo_list, trimester: Int = TodoActivity.TYPE_TRIM_1
) : BaseFragment<BasePresenter<*>>(), TodoListImp.View, TodoAdapter.CallBack {
    // Kept in the arguments, which Android hands back to the fragment it recreates through the
    // no-argument constructor.
    private val trimester get() = requireArguments().getInt(CommonUtils.INTENT_TYPE)
    private lateinit var pPresenter: TodoListPresenter
    /**
     * The fragment is its own callback for clicks and check changes, and the same adapter instance
     * is reused across reloads.
     */
    private val adapter = TodoAdapter(this)

    init {
        // Inside this initializer, trimester names the constructor parameter, not the getter
        // above, so the value passed in is what lands in the arguments.
        arguments = Bundle().apply { putInt(CommonUtils.INTENT_TYPE, trimester) }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initPresenter() {
        pPresenter = TodoListPresenter(this)
        pPresenter.loadTodoList(trimester)
    }

    override fun initView() {
        initNav()

        // With no item passed, the detail screen opens for a new entry in this group.
        requireView().findViewById<TintableImageView>(R.id.ivAdd).setOnClickListener {
            (activity as TodoActivity).replaceFragment(com.pregnancy.baytracker.R.id.fr_container, TodoDetailFragment(trimester = trimester))
        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initNav() {
        // Each known code sets the header title and loads its image with Glide; any other code
        // leaves the layout's defaults in place.
        if (trimester == TodoActivity.TYPE_TRIM_1) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.trimester_1)
            Glide.with(requireContext()).load(R.drawable.dummy_3).into(requireView().findViewById<ImageView>(R.id.ivTrimester))
        } else if (trimester == TodoActivity.TYPE_TRIM_2) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.trimester_2)
            Glide.with(requireContext()).load(R.drawable.dummy_4).into(requireView().findViewById<ImageView>(R.id.ivTrimester))
        } else if (trimester == TodoActivity.TYPE_TRIM_3) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.trimester_3)
            Glide.with(requireContext()).load(R.drawable.dummy_5).into(requireView().findViewById<ImageView>(R.id.ivTrimester))
        } else if (trimester == TodoActivity.TYPE_BEFORE) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.before_delivery)
            Glide.with(requireContext()).load(R.drawable.dummy_6).into(requireView().findViewById<ImageView>(R.id.ivTrimester))
        } else if (trimester == TodoActivity.TYPE_AFTER) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.after_delivery)
            Glide.with(requireContext()).load(R.drawable.dummy_7).into(requireView().findViewById<ImageView>(R.id.ivTrimester))
        }
    }

    override fun onLoadTodoListCompleted(myTodoList: MutableList<MyTodo>) {
        adapter.set(myTodoList)

        if (requireView().findViewById<RecyclerView>(R.id.rvTodo) != null) {
            // The adapter is attached only on the first load; later loads just hand it fresh data
            // through set.
            if (requireView().findViewById<RecyclerView>(R.id.rvTodo).adapter == null) {
                requireView().findViewById<RecyclerView>(R.id.rvTodo).adapter = adapter
            }
        }
    }

    /**
     * Passes the tapped item itself together with the group, so the detail screen edits that item
     * rather than creating a new one.
     */
    override fun onItemClick(position: Int) {
        (activity as TodoActivity).replaceFragment(com.pregnancy.baytracker.R.id.fr_container, TodoDetailFragment(item = adapter.mDataList[position], trimester = trimester))
    }

    override fun onItemCheckedChange(position: Int, checked: Int) {
        // The row is changed and redrawn first, then the new state is written through the
        // presenter under the item's database id.
        adapter.mDataList[position].isCompleted = checked
        adapter.notifyItemChanged(position)

        pPresenter.updateCheckedItem(adapter.mDataList[position].id, checked)
    }

    /**
     * Runs on the main thread because it ends in view updates; every other CommonEventBus type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvenBus(eventBus: CommonEventBus) {
        if (eventBus is CommonEventBus.ReloadTodoList) {
            pPresenter.loadTodoList(trimester)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // EventBus throws when the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than when the view is destroyed keeps the subscription for the
        // fragment's whole life, matching the register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
