/*
 * Shows a step form as a RecyclerView list of QualificationMaterial items and keeps the user's
 * edits in those same items, so the list itself holds the form state. Each position gets a row
 * layout from the item's type field through getItemType: -1 is basic info, 3 is the two-sided
 * card, 0, 2 and 1 are single images with a recognition result, and 4, 5 and 6 are plain single
 * images. Upload rows pass the shared activity and uploadViewModel to SimpleUploadViews and write
 * the returned value back into the item. Non-empty results on recognition rows go out through
 * callback, while a cleared image rebinds the row. Those rows render their result through
 * applyStatus.
 */
package com.renvarel.collect.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BusinessLicenseItemBinding
import app.binding.ConstraintUploadBinding
import app.binding.ConstraintUploadTextBinding
import app.binding.ConstraintUploadViewsBinding
import app.binding.TextEditBinding
import app.binding.UploadBinding
import app.binding.UploadFormBinding
import app.binding.UploadFormBinding2
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.QualificationMaterial
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.view.SimpleUploadViews
import com.renvarel.collect.viewmodel.UploadImgViewModel

/**
 * activity and uploadViewModel are not used here except to be handed to each
 * SimpleUploadViews.setup call. callback receives the adapter position, the itemKey reported by
 * the upload view, and the non-empty uploaded value, and is only invoked from rows of type 3, 0, 2
 * and 1.
 */
class ApplyOpenWhiteBarStepAdapter(
    private val activity: Activity?,
    private val uploadViewModel: UploadImgViewModel?,
    private val callback: (Int, String?, String) -> Unit
) : BaseMultiItemAdapter<QualificationMaterial>() {

    /**
     * The addItemType calls are chained on the adapter, and onItemViewType at the end maps each
     * position to its item's type, which selects the listener registered under that value.
     */
    init {
        addItemType(-1, object : OnMultiItemAdapterListener<QualificationMaterial, BasicInfoViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BasicInfoViewHolder {
                return BasicInfoViewHolder(parent)
            }

            override fun onBind(
                helper: BasicInfoViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                // Every row in this adapter is marked not recyclable. RecyclerView then never
                // hands this holder to a different position, so listeners and lambdas added in
                // onBind keep pointing at the item they captured.
                helper.setIsRecyclable(false)
                helper.binding.label5.text = item?.baseInfo?.enterpriseName.orEmpty()
                // enterpriseType is looked up with a null value treated as 0, and a missing name
                // shows as an empty label.
                helper.binding.label6.text = UserSession.storeTypeNames[item?.baseInfo?.enterpriseType.intOrZero()].orEmpty()
                // The two labels act as a pair of radio marks: legalPersonType 1 checks label7, 0
                // checks label8, and null or any other value leaves both unchecked.
                setLeftDrawable(if (item?.baseInfo?.legalPersonType==1)R.drawable.icon_check_selected else R.drawable.icon_check_normal, 14f, 14f, helper.binding.label7)
                setLeftDrawable(if (item?.baseInfo?.legalPersonType==0)R.drawable.icon_check_selected else R.drawable.icon_check_normal, 14f, 14f, helper.binding.label8)
                // The text is set before the watcher is added, so filling in the stored phone does
                // not trigger a write back into the item.
                helper.binding.input.setText(item?.baseInfo?.phone.orEmpty())
                helper.binding.input.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        // The item receives the raw text on every edit, so the phone value is
                        // current without any save step; a null Editable stores null.
                        item?.baseInfo?.phone= s?.toString()
                    }
                })
            }
        }).addItemType(3, object : OnMultiItemAdapterListener<QualificationMaterial, IdCardViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): IdCardViewHolder {
                return IdCardViewHolder(parent)
            }

            override fun onBind(
                helper: IdCardViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                helper.setIsRecyclable(false)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.statusText)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.countText)

                // Each of the three upload views on this row gets its own key. Whatever itemKey
                // the view reports is forwarded unchanged to callback.
                helper.binding.secondUploadViews.key="id_card_before"
                helper.binding.secondUploadViews.setImgUrl(item?.ocrInfo?.image)
                // Front side: a non-empty value goes to callback without a local rebind, so the
                // result panel refreshes only once the caller updates the row. An empty value
                // rebinds this row right away so the panel below can hide.
                helper.binding.secondUploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.ocrInfo?.image= value
                    if (value.isNotEmpty()) {
                        callback.invoke(position, itemKey, value)
                    }else{
                        notifyItemChanged(position)
                    }
                }
                helper.binding.firstUploadViews.key="id_card_back"
                helper.binding.firstUploadViews.setImgUrl(item?.ocrInfo?.backImage)
                helper.binding.firstUploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.ocrInfo?.backImage= value
                    if (value.isNotEmpty()) {
                        callback.invoke(position, itemKey, value)
                    }else{
                        notifyItemChanged(position)
                    }
                }
                // The in-hand photo takes part in no recognition. It never calls callback and
                // always rebinds the row after storing the value.
                helper.binding.thirdUploadViews.key="id_card_in_hand"
                helper.binding.thirdUploadViews.setImgUrl(item?.ocrInfo?.inHand)
                helper.binding.thirdUploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.ocrInfo?.inHand= value
                    notifyItemChanged(position)
                }

                val image = item?.ocrInfo?.image
                val backImage = item?.ocrInfo?.backImage
                // The result panel needs both sides. For example, with a front image present and
                // the back empty, the panel is hidden and ocrId is kept. Once both are empty,
                // ocrId is also reset to 0.
                if (!image.isNullOrEmpty() && !backImage.isNullOrEmpty()){
                    helper.binding.thirdLayout.visibility = View.VISIBLE
                    helper.binding.phoneText.text = item?.ocrInfo?.name.orDash()
                    helper.binding.typeText.text = item?.ocrInfo?.serialNumber.orDash()
                    helper.binding.addressText.text = item?.ocrInfo?.authority.orDash()
                    // The timeText view receives the status icon and dateText the status text,
                    // following applyStatus's view1/view2 order.
                    applyStatus(helper.binding.timeText, helper.binding.dateText, item?.ocrInfo?.ocrSuccess, item?.ocrInfo?.failInfo)
                }else{
                    // Both sides removed: forget the previous recognition result
                    if (image.isNullOrEmpty() && backImage.isNullOrEmpty()){
                        item?.ocrInfo?.ocrId= 0
                    }
                    helper.binding.thirdLayout.visibility = View.GONE
                }


            }
        }).addItemType(0, object : OnMultiItemAdapterListener<QualificationMaterial, BusinessLicenseViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BusinessLicenseViewHolder {
                return BusinessLicenseViewHolder(parent)
            }

            override fun onBind(
                helper: BusinessLicenseViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                // Business license row: image is read before setup, so the panel state reflects
                // the item as it was at bind time, not a value returned later by the upload view.
                helper.setIsRecyclable(false)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.licenseLabel)
                helper.binding.uploadViews.key="business_license"
                val image = item?.ocrInfo?.image
                helper.binding.uploadViews.setImgUrl(image)
                // A non-empty result goes to callback, and an empty one rebinds the row so that
                // the panel below collapses.
                helper.binding.uploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.ocrInfo?.image= value
                    if (value.isNotEmpty()) {
                        callback.invoke(position, itemKey, value)
                    }else{
                        notifyItemChanged(position)
                    }
                }

                // With no image the whole result block, with name, serial number and legal person,
                // is hidden. Otherwise each field shows its value or a dash when null.
                if (image.isNullOrEmpty()){
                    helper.binding.contentLayout.visibility = View.GONE
                }else{
                    helper.binding.contentLayout.visibility = View.VISIBLE
                    helper.binding.nameText.text = item?.ocrInfo?.name.orDash()
                    helper.binding.serialNumberText.text = item?.ocrInfo?.serialNumber.orDash()
                    helper.binding.legalPersonText.text = item?.ocrInfo?.legalPerson.orDash()
                    applyStatus(helper.binding.statusIcon, helper.binding.statusText, item?.ocrInfo?.ocrSuccess, item?.ocrInfo?.failInfo)
                }

            }
        }).addItemType(2, object : OnMultiItemAdapterListener<QualificationMaterial, PharmacyLicenseViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): PharmacyLicenseViewHolder {
                return PharmacyLicenseViewHolder(parent)
            }

            override fun onBind(
                helper: PharmacyLicenseViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                // The pharmacy row follows the same upload and rebind rules as the business
                // license row, but its header shows only the recognition status and no extracted
                // fields.
                helper.setIsRecyclable(false)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.labelOne)
                helper.binding.uploadViews.key="license_for_pha"
                val image = item?.ocrInfo?.image
                helper.binding.uploadViews.setImgUrl(image)
                helper.binding.uploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.ocrInfo?.image= value
                    if (value.isNotEmpty()) {
                        callback.invoke(position, itemKey, value)
                    }else{
                        notifyItemChanged(position)
                    }
                }


                if (image.isNullOrEmpty()){
                    helper.binding.headerLayout.visibility = View.GONE
                }else{
                    helper.binding.headerLayout.visibility = View.VISIBLE
                    // labelThree carries the icon and labelTwo the text.
                    applyStatus(helper.binding.labelThree, helper.binding.labelTwo, item?.ocrInfo?.ocrSuccess, item?.ocrInfo?.failInfo)
                }

            }
        }).addItemType(1, object : OnMultiItemAdapterListener<QualificationMaterial, MedicalPracticeViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MedicalPracticeViewHolder {
                return MedicalPracticeViewHolder(parent)
            }

            override fun onBind(
                helper: MedicalPracticeViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                // The medical practice row repeats the same pattern: the upload key, a callback on
                // non-empty values, a rebind on clear, and a status-only panel shown when an image
                // exists.
                helper.setIsRecyclable(false)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.textView3)

                helper.binding.uploadViews.key="medical_practice"
                val image = item?.ocrInfo?.image
                helper.binding.uploadViews.setImgUrl(image)
                helper.binding.uploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.ocrInfo?.image= value
                    if (value.isNotEmpty()) {
                        callback.invoke(position, itemKey, value)
                    }else{
                        notifyItemChanged(position)
                    }
                }

                if (image.isNullOrEmpty()){
                    helper.binding.layout.visibility = View.GONE
                }else{
                    helper.binding.layout.visibility = View.VISIBLE
                    // textView2 receives the icon and textView1 the status text.
                    applyStatus(helper.binding.textView2, helper.binding.textView1, item?.ocrInfo?.ocrSuccess, item?.ocrInfo?.failInfo)
                }

            }
        }).addItemType(4, object : OnMultiItemAdapterListener<QualificationMaterial, DoorPictureViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): DoorPictureViewHolder {
                return DoorPictureViewHolder(parent)
            }

            override fun onBind(
                helper: DoorPictureViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                // Door picture, cashier desk and authorization rows differ only in layout, label
                // and key. Each stores the upload result in singleImgInfo.img and nothing else.
                helper.setIsRecyclable(false)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.statusText)

                helper.binding.uploadViews.key="door_picture"
                helper.binding.uploadViews.setImgUrl(item?.singleImgInfo?.img)
                // No callback and no rebind here, so clearing or replacing the image only updates
                // the item, and this row's other views stay as they were bound.
                helper.binding.uploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.singleImgInfo?.img= value
                }
            }
        }).addItemType(5, object : OnMultiItemAdapterListener<QualificationMaterial, CashierDeskViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): CashierDeskViewHolder {
                return CashierDeskViewHolder(parent)
            }

            override fun onBind(
                helper: CashierDeskViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                helper.setIsRecyclable(false)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.textView)

                helper.binding.uploadViews.key="cashier_desk"
                helper.binding.uploadViews.setImgUrl(item?.singleImgInfo?.img)
                // Same as the door picture row: the value goes straight into singleImgInfo.img.
                helper.binding.uploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.singleImgInfo?.img= value
                }
            }
        }).addItemType(6, object : OnMultiItemAdapterListener<QualificationMaterial, AuthorizationViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): AuthorizationViewHolder {
                return AuthorizationViewHolder(parent)
            }

            override fun onBind(
                helper: AuthorizationViewHolder,
                position: Int,
                item: QualificationMaterial?
            ) {
                helper.setIsRecyclable(false)
                setLeftDrawable(R.drawable.icon_circle, 4f, 16f, helper.binding.textFirst)

                helper.binding.uploadViews.key="authorization"
                helper.binding.uploadViews.setImgUrl(item?.singleImgInfo?.img)
                // The authorization upload result goes only into singleImgInfo.img.
                helper.binding.uploadViews.setup(activity,uploadViewModel) { itemKey, value ->
                    item?.singleImgInfo?.img= value
                }
            }
        }).onItemViewType { position, data ->
            getItemType(position,data)
        }
    }

    // Shows the recognition result: a success label, or the failure reason
    private fun applyStatus(view1: TextView, view2: TextView, ocrSuccess: Int?, failInfo: String?) {
        // Only an ocrSuccess of exactly 1 counts as success. Null, 0 or any other value takes the
        // failure branch and shows failInfo, or a dash when it is null. In both cases view1 gets
        // an 18×18 left icon, and view2 gets the colored text.
        if (ocrSuccess == 1) {
            view2.setTextColor(getColorById(R.color.color_10B981))
            view2.text = view2.context.getString(R.string.label_ai_recognitioned)
            setLeftDrawable(R.drawable.icon_uplaod_success, 18f, 18f, view1)
        }else{
            view2.setTextColor(getColorById(R.color.color_ffd53c29))
            view2.text = failInfo.orDash()
            setLeftDrawable(R.drawable.icon_uplaod_fail, 18f, 18f, view1)
        }

    }

    /**
     * Each holder inflates its binding from the parent's context with attachToRoot false, and
     * passes the binding's root to RecyclerView.ViewHolder. The binding is a default constructor
     * argument, so onCreate only supplies the parent.
     */
    class BasicInfoViewHolder(parent: ViewGroup, val binding: TextEditBinding =
            TextEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
    /**
     * This holder builds its binding through inflateAndAttach, with the same three arguments the
     * other holders pass to inflate.
     */
    class IdCardViewHolder(parent: ViewGroup, val binding: UploadFormBinding =
            UploadFormBinding.inflateAndAttach(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
    class BusinessLicenseViewHolder(parent: ViewGroup, val binding: BusinessLicenseItemBinding =
            BusinessLicenseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
    class PharmacyLicenseViewHolder(parent: ViewGroup, val binding: UploadFormBinding2 =
            UploadFormBinding2.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
    class MedicalPracticeViewHolder(parent: ViewGroup, val binding: ConstraintUploadViewsBinding =
            ConstraintUploadViewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
    class DoorPictureViewHolder(parent: ViewGroup, val binding: UploadBinding =
            UploadBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
    class CashierDeskViewHolder(parent: ViewGroup, val binding: ConstraintUploadBinding =
            ConstraintUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
    class AuthorizationViewHolder(parent: ViewGroup, val binding: ConstraintUploadTextBinding =
            ConstraintUploadTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)

    companion object {

        // Reads the type of the item at position. An index outside data throws rather than
        // returning a default, so positions must come from the adapter's current list.
        fun getItemType(position: Int, data: List<QualificationMaterial>): Int {
            return data[position].type
        }
    }
}
