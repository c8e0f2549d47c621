package ui.home2

import app.binding.RefreshImageListBinding
import app.entity.TempEntity
import app.entity.UricAcidEntity
import app.health.model.HomeTempModel
import app.health.model.HomeUricAcidModel
import app.health.model.StepCardDataModel
import logging.LogUtils
import kotlinx.coroutines.delay
import y4.b_2

class HomeFragment {
    private suspend fun emitNitrite(entity: UricAcidEntity?) {
        LogUtils.tag(logTag).debug("订阅尿酸数据：$entity")
        val datas: MutableList<HomeUricAcidModel> =
            b_2.f((binding as RefreshImageListBinding).rv)
                .e0().filterIsInstance<HomeUricAcidModel>().toMutableList()
        // With no matching card in the list, the value is dropped.
        if (datas.isNotEmpty()) {
            // Only the last uric acid model in the list is updated; a null entity shows 0.
            val data: HomeUricAcidModel = datas.last()
            data.value = entity?.uacValue ?: 0
            data.notifyChange()
        }
    }

    private suspend fun emitTemperature(entity: TempEntity?) {
        LogUtils.tag(logTag).debug("订阅温度数据：$entity")
        val datas = b_2.f((binding as RefreshImageListBinding).rv)
            .e0().filterIsInstance<HomeTempModel>().toMutableList()
        if (datas.isNotEmpty()) {
            val data: HomeTempModel = datas.last()
            // bodyTemp is read as hundredths of a degree, so a stored 3652 shows as 36.52; a null
            // entity shows 0.0.
            data.value = (entity?.bodyTemp ?: 0) / 100f
            data.notifyChange()
        }
    }

    private suspend fun emitStep(step: Int) {
        LogUtils.tag(logTag).debug("订阅目标步数：$step")
        val adapter = b_2.f((binding as RefreshImageListBinding).rv)
        // Position 0 may be a header, a footer or a regular model
        val data: StepCardDataModel? = if (adapter.k0(0)) {
            adapter.Y()[0] as? StepCardDataModel
        } else if (adapter.j0(0)) {
            // A footer index is the position minus the header count and the model count; with
            // position 0 this only resolves when both are zero.
            adapter.W()[0 - adapter.X() - adapter.b0()] as? StepCardDataModel
        } else {
            adapter.d0()?.getOrNull(0 - adapter.X()) as? StepCardDataModel
        }

        if (data != null) {
            data.targetStep = step
            // The scroll back to the top waits 500 ms after the target step is set.
            delay(500)
            callScrollToTop()
        }
    }

}
