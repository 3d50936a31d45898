/*
 * Writes each environment's database schema for the service named first on the command line,
 * building a SchemaConfig, DbConnection and SchemaLogic per environment.
 */
import db.DbConnection
import files.ReadWrite
import schemas.{SchemaConfig, SchemaLogic}

/**
  * Извлечение схемы БД
  * параметры: сервис окружение [окружение ...]
  */
object DbSchema extends App {
  val (service, environments) = args.toList match {
    case service :: environments => (service, environments)
  }

  for {
    environment <- environments
    schemaConfig = SchemaConfig(service, environment)
    dbConnection = new DbConnection(schemaConfig.connection, service, environment)
    logic = new SchemaLogic(dbConnection, schemaConfig)
  } ReadWrite.writeSchema(service, environment, logic.generateSchema)
}
