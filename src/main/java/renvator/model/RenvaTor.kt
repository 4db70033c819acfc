package renvator.model

typealias RenvaTor = alert.InAppAlert
