package app.health.model

/**
 * 表盘类型：AI 表盘、海量表盘、内置表盘、自定义表盘
 */
enum class DialType { AI, MASSIVE, FIXED, CUSTOM }
