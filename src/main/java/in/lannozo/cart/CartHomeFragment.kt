/*
 * Lists the cart in a one-column grid through MainCartAdapter and keeps it current.
 * setUpRecyclerView fills the list once when the view is made, and refresh reloads it on each
 * resume and each pull-down. Taps on the create button open CartItemActivity, and taps on a row
 * open it with that row's name, price and url as extras. onViewCreated builds the adapter before
 * onClicks wires the adapter's listener.
 */
package `in`.lannozo.cart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lannozo.databinding.FragmentCartBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CartHomeFragment : Fragment() {

    private var _binding: FragmentCartBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, which set and clear _binding; reading it
     * outside that span throws.
     */
    private val binding: FragmentCartBinding get() = _binding!!
    /**
     * Holds the latest reload so that refresh can cancel it before starting another.
     */
    private var updateItemsJob: Job? = null
    lateinit var itemsAdapter: MainCartAdapter
    private var refreshFrag = true

    companion object {
        @JvmField
        var refresh = false
        var marketId: Long = -1
        var cutOffTime: Long = 9 * 60
        /**
         * Set from outside this class; onResume reloads when it is true, then resets it and
         * refreshFrag.
         */
        var resume: Boolean = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        swipeRefresh()
        onClicks()
    }

    private fun onClicks() {
        binding.createOrder.setOnClickListener {
            startActivity(Intent(requireContext(), CartItemActivity::class.java))
        }
        itemsAdapter.setOnClickListener {
            val intent = Intent(requireContext(), CartItemActivity::class.java)
            intent.putExtra("title",it.name)
            intent.putExtra("price",it.price)
            intent.putExtra("url",it.url)
            startActivity(intent)
        }
    }

    private fun swipeRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // The list is reloaded and the spinner is cleared at once.
            refresh()
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setUpRecyclerView() {
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        itemsAdapter = MainCartAdapter()
        with(binding.recyclerView){
            adapter = itemsAdapter
        }
        itemsAdapter.addAll(itemsAdapter.getCartItems())
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        updateItemsJob?.cancel()
    }

    /**
     * Every path here calls refresh, and each call cancels the job before it, so only the last
     * launch of this pass goes on; a first resume with refreshFrag true calls refresh twice.
     */
    override fun onResume() {
        super.onResume()
        if (resume) {
            refresh()
            resume = false
            refreshFrag = false
        }

        if (refreshFrag) {
            refresh()
            refreshFrag = false
        }
        refresh()
    }

    /**
     * The job runs in the view's lifecycle scope, so it also ends with the view; the adapter's own
     * getCartItems result is handed to its updateItems.
     */
    private fun refresh() {
        updateItemsJob?.cancel()
        updateItemsJob = viewLifecycleOwner.lifecycleScope.launch {
            itemsAdapter.updateItems(itemsAdapter.getCartItems())
        }
    }
}
