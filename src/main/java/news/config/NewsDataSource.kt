package news.config

interface NewsDataSource
