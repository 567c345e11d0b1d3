package app.ui.login

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

         /**
          * Shows the error of a failed suggest driver request.
          */
         internal fun SuggestDriverViewModel.suggestDriverResult(data: ApiResult.Failure) =
            showError(data, resources, DefaultErrorMessage())
