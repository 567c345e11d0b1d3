package com.dranebex.ui.ui.kb.rootcategory
