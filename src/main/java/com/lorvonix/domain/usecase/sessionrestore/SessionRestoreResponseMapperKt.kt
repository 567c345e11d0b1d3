package com.lorvonix.domain.usecase.sessionrestore
