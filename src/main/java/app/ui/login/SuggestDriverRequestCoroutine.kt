package app.ui.login

import com.lorvonix.domain.model.parammodel.SuggestDriverParamModel

         /**
          * Runs the suggest driver request.
          */
         internal suspend fun SuggestDriverViewModel.suggestDriverRequest(param: SuggestDriverParamModel)
            = suggestDriverUseCase.executeApi(param)
