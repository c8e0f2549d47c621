// Stand-in for BRV (com.drake.brv), which no registry serves: a RecyclerView adapter that maps model classes to row layouts and binds each row through data binding.
package com.drake.brv

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The view type of a row is the layout id its model type was registered with ([addType]); the row
 * view is inflated from it and, when it is a data-binding layout, its binding is kept on the holder.
 * Rows are laid out as headers, then models, then footers.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model classes (exact class) to a function giving the layout of a model at a position. */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** Interfaces/supertypes to a layout function; any model that is an instance matches. */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    var rv: RecyclerView? = null
        private set

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()

    /** Minimum time in ms between two clicks handled by [onFastClick]. */
    var clickThrottle: Long = 500

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        addType<M> { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        if (M::class.java.isInterface) interfacePool[typeOf<M>()] = block as Any.(Int) -> Int
        else typePool[typeOf<M>()] = block as Any.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Runs [block] when the view with one of these ids in a row is clicked. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to false
    }

    /** As [onClick], but a click within [clickThrottle] ms of the previous one is ignored. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block to true
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block to false
    }

    fun Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block to true
    }

    // <editor-fold desc="models">
    private var _data: MutableList<Any?>? = null

    /** The models (headers and footers apart); setting them refreshes the whole list. */
    var models: List<Any?>?
        get() = _data
        @Suppress("NotifyDataSetChanged")
        set(value) {
            _data = toMutable(value)
            notifyDataSetChanged()
        }

    /** The models as a mutable list (created empty when there are none); changes need a notify. */
    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    private fun toMutable(value: List<Any?>?): MutableList<Any?>? =
        if (value == null) null else if (value is ArrayList<*>) @Suppress("UNCHECKED_CAST") (value as ArrayList<Any?>) else ArrayList(value)

    /** Inserts [models] at [index] of the models (-1: at the end) and notifies the insertion. */
    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(headerCount + at, models.size) else notifyDataSetChanged()
    }

    /** Replaces the models with [newModels], notifying only the rows that differ (by equals). */
    @JvmOverloads
    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true, commitCallback: Runnable? = null) {
        val old: List<Any?> = _data?.toList() ?: emptyList()
        val new: List<Any?> = newModels ?: emptyList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o] == new[n]
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == new[n]
        }, detectMoves)
        _data = toMutable(newModels)
        val offset = headerCount
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + offset, toPosition + offset)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + offset, count, payload)
        })
        commitCallback?.run()
    }

    val modelCount: Int get() = _data?.size ?: 0
    // </editor-fold>

    // <editor-fold desc="headers and footers">
    private val _headers = ArrayList<Any?>()
    private val _footers = ArrayList<Any?>()

    val headers: List<Any?> get() = _headers
    val footers: List<Any?> get() = _footers
    val headerCount: Int get() = _headers.size
    val footerCount: Int get() = _footers.size

    @JvmOverloads
    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > _headers.size) _headers.size else index
        _headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    @JvmOverloads
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > _footers.size) _footers.size else index
        _footers.add(at, model)
        if (animation) notifyItemInserted(headerCount + modelCount + at) else notifyDataSetChanged()
    }

    fun isHeader(position: Int): Boolean = position in 0 until headerCount
    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount
    fun isModel(position: Int): Boolean = !isHeader(position) && !isFooter(position)
    // </editor-fold>

    /** The header, model or footer at an adapter [position]. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> _headers[position]
        isFooter(position) -> _footers[position - headerCount - modelCount]
        else -> _data!![position - headerCount]
    } as M

    inline fun <reified M> getModelOrNull(position: Int): M? =
        if (position < 0 || position >= itemCount) null else getModel<Any?>(position) as? M

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
            ?: throw NullPointerException("Model at position $position is null")
        val cls = model.javaClass
        typePool.entries.firstOrNull { classOf(it.key) == cls }?.let { return it.value.invoke(model, position) }
        interfacePool.entries.firstOrNull { classOf(it.key)?.isInstance(model) == true }
            ?.let { return it.value.invoke(model, position) }
        throw NoSuchElementException("No item type for ${cls.name}: add it with addType<${cls.simpleName}>(R.layout.item)")
    }

    private fun classOf(type: KType): Class<*>? = (type.classifier as? KClass<*>)?.javaObjectType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        holder.viewBinding = bindOrNull(itemView)
        for ((id, listener) in clickListeners) {
            val view = if (itemView.id == id) itemView else itemView.findViewById<View>(id) ?: continue
            val (block, fast) = listener
            var last = 0L
            view.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (fast) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - last < clickThrottle) return@setOnClickListener
                    last = now
                }
                block(holder, id)
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    /** The data binding of a row view whose layout is a data-binding layout, else null. */
    private fun bindOrNull(view: View): ViewDataBinding? {
        val tag = view.tag as? String ?: return null
        if (!tag.startsWith("layout")) return null
        return try {
            DataBindingUtil.bind(view)
        } catch (e: RuntimeException) {
            null
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _data: Any? = null
            private set

        /** The row's binding: set when the row layout is a data-binding layout, or by the caller. */
        var viewBinding: ViewBinding? = null

        val adapter: BindingAdapter get() = this@BindingAdapter

        /** Position of the row among the models (headers not counted). */
        val modelPosition: Int get() = layoutPosition - headerCount

        /**
         * Unlike BRV, which sets the model as the data-binding variable BRV.modelId before onBind
         * runs, this stub never hands the model to the binding, so layout expressions in a row get
         * no model.
         */
        internal fun bind(model: Any?) {
            _data = model
            onBind?.invoke(this)
            (viewBinding as? ViewDataBinding)?.executePendingBindings()
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBinding(): B =
            viewBinding as? B ?: throw NullPointerException("The row has no binding")

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = viewBinding as? B

        /** The view of the row with this id (AddContactsActivity toggles its check mark). */
        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
