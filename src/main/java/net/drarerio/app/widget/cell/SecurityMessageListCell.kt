package net.drarerio.app.widget.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Date

import net.drarerio.app.R
import net.drarerio.app.controller.JQ
import net.drarerio.app.models.AlarmMessageModel
import net.drarerio.app.utils.exts.Act1
import net.drarerio.app.widget.NoDoubleClickListener

class SecurityMessageListCell(context: Context, viewGroup: ViewGroup, var callback: Act1<AlarmMessageModel>? = null) : CellBase<AlarmMessageModel>(context, R.layout.layout_security_message_item, true, viewGroup) {

	val tv_title1 by lazy { JQ.`$`(view, R.id.tv_title1) as TextView }

	val tv_title2 by lazy { JQ.`$`(view, R.id.tv_title2) as TextView }

	val tv_title3 by lazy { JQ.`$`(view, R.id.tv_title3) as TextView }

	val recStatus by lazy { JQ.`$`(view, R.id.rec_status) as TextView }

	override fun bind(item: AlarmMessageModel?, index: Int) {
		super.bind(item, index)

		if((item?.thirdId?.toInt()?:-1)>0) {
			recStatus.visibility= View.VISIBLE
		}else{
			recStatus.visibility= View.GONE
		}

		when{
			item?.alarmType==3-> {
				tv_title1.text=item?.deviceName
				tv_title2.text="${item?.region} ${item?.room} ${item?.message}"
				tv_title2.visibility= View.VISIBLE
			}
			item?.alarmType==1-> {
				tv_title1.text="自定义报警"
				tv_title2.text=item?.message
				tv_title2.visibility= View.VISIBLE
			}
			item?.alarmType==0-> {
				tv_title1.text="传感器报警"
				tv_title2.text="${item?.region}${item?.deviceName}"
				tv_title2.visibility= View.VISIBLE
			}
		}

		val date = Date(item?.alarmTime?.toLong()?:0)
		val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
		tv_title3.text=format.format(date)
		recStatus.setOnClickListener(object : NoDoubleClickListener() {
			override fun onNoDoubleClick(v: View?) {
				callback?.run(item)
			}
		})
	}
}
