/*
 * Shows a list of working time types under a toolbar, lets the user pick one and returns the
 * choice to the caller as a fragment result on the activity's fragment manager. newInstance packs
 * every input into the arguments bundle. onCreate builds the adapter, onViewCreated reads the
 * arguments and fills it, and the adapter's selection callback publishes the result and closes the
 * screen. The two ignore flags and the validation categories are not used for display; they are
 * copied unchanged from the arguments into the result bundle.
 */
package com.fenverex.timr.terminal.ui.workingtimetypeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.databinding.FragmentWorkingTimeTypeSelectionBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.util.ColorHelper
import javax.inject.Inject

class WorkingTimeTypeSelectionFragment : DaggerTimrBaseFragment() {
  private var _binding: FragmentWorkingTimeTypeSelectionBinding? = null

  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!
  private lateinit var workingTimeTypeRecyclerViewAdapter: WorkingTimeTypeRecyclerViewAdapter

  @Inject
  lateinit var colorHelper: ColorHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The adapter is built in onCreate, so it outlives any recreation of the view. colorHelper is
    // read here, so injection must already have happened when onCreate runs.
    workingTimeTypeRecyclerViewAdapter = WorkingTimeTypeRecyclerViewAdapter(
      colorHelper,
      ::onWorkingTimeTypeSelected,
      true
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentWorkingTimeTypeSelectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the fragment from holding destroyed views, for example while it
    // sits on the back stack.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val toolbar = binding.appBar.toolbar
    toolbar.title = arguments?.getString(ARG_TITLE)
    toolbar.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.baseline_arrow_back_24)
    // Back navigation pops the stack without setting a result, so the caller receives nothing.
    toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }


    // A missing selection is allowed and simply leaves nothing preselected, while a missing list
    // throws.
    val selectedWorkingTimeType = BundleCompat.getSerializable(requireArguments(), ARG_WORKING_TIME_TYPE, WorkingTimeType::class.java)
    val workingTypeTypeCategories =
      BundleCompat.getParcelableArrayList(requireArguments(), ARG_WORKING_TIME_TYPE_CATEGORIES, WorkingTimeType::class.java)
        ?: throw IllegalArgumentException("workingTimeTypes must not be null")

    binding.workingTimeTypeRecyclerView.adapter = workingTimeTypeRecyclerViewAdapter
    binding.workingTimeTypeRecyclerView.layoutManager = LinearLayoutManager(requireContext())

    // The selection is handed to the adapter before the list is supplied.
    selectedWorkingTimeType?.let {
      workingTimeTypeRecyclerViewAdapter.setSelectedWorkingTimeType(it)
    }

    workingTimeTypeRecyclerViewAdapter.setWorkingTimeTypes(workingTypeTypeCategories)
  }

  private fun onWorkingTimeTypeSelected(workingTimeType: WorkingTimeType) {
    // Without a request key no result is sent, but the screen still closes below.
    requireArguments().getString(ARG_REQUEST_KEY_SELECT_WORKING_TIME_TYPE)?.let {
      requireActivity().supportFragmentManager.setFragmentResult(
        it,
        bundleOf(
          EXTRA_WORKING_TIME_TYPE to workingTimeType,
          EXTRA_IGNORE_WORKING_TIME_DURATION to arguments?.getBoolean(
            ARG_IGNORE_WORKING_TIME_DURATION,
            false
          ),
          EXTRA_IGNORE_PROJECT_TIME_DURATION to arguments?.getBoolean(
            ARG_IGNORE_PROJECT_TIME_DURATION,
            false
          ),
          EXTRA_PROJECT_TIME_VALIDATION_CATEGORIES to arguments?.getSerializable(
            ARG_PROJECT_TIME_VALIDATION_CATEGORIES
          ),
        )
      )
    }


    // The pop is queued on the activity's fragment manager and runs after the result has been set.
    requireActivity().supportFragmentManager.popBackStack()
  }

  companion object {
    private const val ARG_IGNORE_PROJECT_TIME_DURATION = "ignoreProjectTimeDuration"
    private const val ARG_TITLE = "title"
    private const val ARG_WORKING_TIME_TYPE_CATEGORIES = "workingTimeTypeCategories"
    private const val ARG_WORKING_TIME_TYPE = "selectedWorkingTimeType"
    private const val ARG_PROJECT_TIME_VALIDATION_CATEGORIES = "projectTimeValidationCategories"

    private const val ARG_IGNORE_WORKING_TIME_DURATION = "ignoreWorkingTimeDuration"

    private const val ARG_REQUEST_KEY_SELECT_WORKING_TIME_TYPE =
      "requestKeySelectWorkingTimeType"
    const val EXTRA_WORKING_TIME_TYPE = "extraWorkingTimeType"
    /**
     * The result keys reuse the argument key strings, so each forwarded value keeps its name.
     */
    const val EXTRA_IGNORE_WORKING_TIME_DURATION = ARG_IGNORE_WORKING_TIME_DURATION
    const val EXTRA_IGNORE_PROJECT_TIME_DURATION = ARG_IGNORE_PROJECT_TIME_DURATION
    const val EXTRA_PROJECT_TIME_VALIDATION_CATEGORIES = ARG_PROJECT_TIME_VALIDATION_CATEGORIES

    @JvmStatic
    fun newInstance(
      requestKey: String,
      title: String,
      workingTimeTypes: List<WorkingTimeType>,
      selectedWorkingTimeType: WorkingTimeType?,
      ignoreWorkingTimeDuration: Boolean,
      ignoreProjectTimeDuration: Boolean,
      projectTimeValidationCategories: List<ProjectTimeValidationCategory>?,
    ): WorkingTimeTypeSelectionFragment {
      val fragment = WorkingTimeTypeSelectionFragment()
      // Lists are copied into ArrayList so the bundle holds a concrete list type. A null selection
      // or null categories are stored as null entries under their keys.
      val args = bundleOf(
        ARG_TITLE to title,
        ARG_WORKING_TIME_TYPE_CATEGORIES to ArrayList(workingTimeTypes),
        ARG_WORKING_TIME_TYPE to selectedWorkingTimeType,
        ARG_REQUEST_KEY_SELECT_WORKING_TIME_TYPE to requestKey,
        ARG_IGNORE_WORKING_TIME_DURATION to ignoreWorkingTimeDuration,
        ARG_IGNORE_PROJECT_TIME_DURATION to ignoreProjectTimeDuration,
        ARG_PROJECT_TIME_VALIDATION_CATEGORIES to projectTimeValidationCategories?.let { ArrayList(it) },
      )
      fragment.arguments = args
      return fragment
    }
  }
}
