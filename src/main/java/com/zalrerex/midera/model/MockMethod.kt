package com.zalrerex.midera.model

/** The HTTP method a rule matches; compared by name, ignoring case. */
enum class MockMethod { GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS }
