package renvator

typealias RenvaTor = alert.InAppAlert
