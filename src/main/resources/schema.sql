-- Tables and seed rows of the application's H2 database.
-- Run on every connection (INIT in the connection URL), so each statement is idempotent.

-- privilege management


-- operation log


-- report queries


