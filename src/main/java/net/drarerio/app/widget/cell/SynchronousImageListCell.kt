package net.drarerio.app.widget.cell

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import net.drarerio.app.R
import net.drarerio.app.controller.JQ
import net.drarerio.app.models.MonitorModel
import net.drarerio.app.utils.exts.Act1

class SynchronousImageListCell(context: Context, viewGroup: ViewGroup, var callback: Act1<MonitorModel>? = null) : CellBase<MonitorModel>(context, R.layout.item_synchronous_image_fun, true, viewGroup) {

	val tv_name by lazy { JQ.`$`(view, R.id.tv_name) as TextView }

	val tv_detail by lazy { JQ.`$`(view, R.id.tv_detail) as TextView }

	override fun bind(item: MonitorModel, index: Int) {
		super.bind(item, index)

		tv_name.text=item.deviceName
		tv_detail.text=item.regionDesc+" "+item.roomDesc

		view.setOnClickListener { callback?.run (item) }
	}
}
